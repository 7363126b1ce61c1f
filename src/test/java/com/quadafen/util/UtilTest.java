/*
 * Pins down small utility rules that other code depends on, each stated through assertions.
 * Covered are URI token filling and encoding, root URIs, the project's Optional, how errors fan
 * out to delegates, per-key singletons, and string and map helpers.
 */
package com.quadafen.util;

import com.quadafen.functional.Optional;
import com.quadafen.net.URIBuilder;

import org.junit.Test;

import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

public class UtilTest {

    @Test
    public void uriPatternEncodesValuesAndKeepsUnknownTokensVisible() {
        final Map<String, String> tokens = new HashMap<>();
        tokens.put("uri", "mgid:arc:video:x.com:1 2");
        tokens.put("price", "$5\\");
        // The surrounding spaces are trimmed from the pattern. Values are form-encoded, so :
        // becomes %3A, space becomes +, $ becomes %24 and a backslash becomes %5C. {lang}, which
        // is missing from the map, stays in the output as %7Blang%7D instead of being dropped.
        final String url = URIPattern.forString(" http://127.0.0.1:8080/feed/{uri}?p={price}&lang={lang} ").replaceTokens(tokens);

        assertEquals("http://127.0.0.1:8080/feed/mgid%3Aarc%3Avideo%3Ax.com%3A1+2?p=%245%5C&lang=%7Blang%7D", url);
        // toURI must give the same URI as wrapping replaceTokens in URI.create.
        assertEquals(URI.create(url), URIPattern.forString("http://127.0.0.1:8080/feed/{uri}?p={price}&lang={lang}").toURI(tokens));
        // A null pattern yields null instead of throwing.
        assertNull(URIPattern.forString(null));
    }

    @Test
    public void uriBuilderAppendsEncodedParametersAndBuildsRoots() {
        // param appends to the existing query with & and uses the same encoding: : becomes %3A and
        // space becomes +.
        assertEquals(URI.create("http://127.0.0.1:9/config?app=a&uri=mgid%3Ax+y"),
                new URIBuilder("http://127.0.0.1:9/config?app=a").param("uri", "mgid:x y").build());
        // getRootUri keeps the scheme, the host and any explicit port, and drops the path, query
        // and fragment.
        assertEquals(URI.create("https://127.0.0.1"), URIs.getRootUri(URI.create("https://127.0.0.1/a/b?c=d#e")));
        assertEquals(URI.create("http://127.0.0.1:8080"), URIs.getRootUri(URI.create("http://127.0.0.1:8080/x")));
        try {
            // An ftp URI is refused with IllegalArgumentException.
            URIs.buildHttpUri("ftp://127.0.0.1/file");
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void optionalRulesCallersRelyOn() {
        // A transform that returns null gives an empty Optional, not one holding null.
        assertFalse(Optional.of("abc").transform(s -> (String) null).isPresent());
        assertEquals(Optional.of(3), Optional.of("abc").transform(String::length));
        // or passes over the leading null and picks b, the first non-null value.
        assertEquals(Optional.of("b"), Optional.or(null, "b", "c"));
        assertEquals(Optional.empty(), Optional.from(new HashMap<String, String>(), "k"));
        assertEquals(Optional.of(1), Optional.of("x").follow(s -> Optional.of(1)));
        // filterByType keeps the value typed as the requested supertype, and gives empty when the
        // value is not an instance of it.
        assertEquals(Optional.of((CharSequence) "x"), Optional.of("x").filterByType(CharSequence.class));
        assertFalse(Optional.of("x").filterByType(Integer.class).isPresent());

        final List<String> rejected = new ArrayList<>();
        // filter hands each rejected value to its second argument. Only the empty string fails the
        // predicate, so rejected ends up holding just "".
        assertFalse(Optional.of("").filter(s -> !s.isEmpty(), rejected::add).isPresent());
        assertTrue(Optional.of("u").filter(s -> !s.isEmpty(), rejected::add).isPresent());
        assertEquals(List.of(""), rejected);

        final List<String> done = new ArrayList<>();
        // with runs only on a present value and orElseDo only on an empty one, so each chain adds
        // exactly one entry.
        Optional.of("a").with(done::add).orElseDo(() -> done.add("empty"));
        Optional.<String>empty().with(done::add).orElseDo(() -> done.add("empty"));
        assertEquals(List.of("a", "empty"), done);

        try {
            Optional.of(null);
            fail();
        } catch (NullPointerException expected) {
        }
        try {
            Optional.empty().get();
            fail();
        } catch (NoSuchElementException expected) {
        }
    }

    @Test
    public void errorHandlerForwardsToEveryDelegateDespiteAFailingOne() {
        final BaseErrorHandler handler = new BaseErrorHandler();
        final List<PlayerException> seen = new ArrayList<>();
        // The failing delegate is registered first. The recording delegate therefore only sees the
        // error if fail carries on past the exception.
        final ErrorHandler.Delegate failing = e -> { throw new IllegalStateException("delegate bug"); };
        final ErrorHandler.Delegate recording = seen::add;
        handler.registerDelegate(failing);
        handler.registerDelegate(recording);
        final PlayerException error = PlayerException.make(ErrorCode.GENERAL_ERROR, Properties.EMPTY);

        handler.fail(error);
        handler.unregisterDelegate(recording);
        // After unregistering, this second fail reaches only the failing delegate, so seen still
        // holds one error. A null error is refused with IllegalArgumentException.
        handler.fail(error);

        assertEquals(List.of(error), seen);
        try {
            handler.fail(null);
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void providerBuildsEachKeyOnceAndMayNest() {
        final List<String> built = new ArrayList<>();
        class Chain extends Provider {
            /**
             * outer's supplier calls inner(), so building one key starts inside the build of
             * another.
             */
            String outer() { return singleton("outer", () -> { built.add("outer"); return "o+" + inner(); }); }
            String inner() { return singleton("inner", () -> { built.add("inner"); return "i"; }); }
        }
        final Chain chain = new Chain();

        assertEquals("o+i", chain.outer());
        assertEquals("o+i", chain.outer());
        assertEquals("i", chain.inner());
        // Three calls build each value once. outer is recorded first because its supplier adds to
        // built before it calls inner. The cached outer result is returned without rebuilding
        // inner.
        assertEquals(List.of("outer", "inner"), built);
    }

    @Test
    public void utilsDefaultsTagsAndJoins() {
        final Map<String, Object> event = new HashMap<>();
        event.put("adId", 7);
        // The map form returns the stored value when the key exists and the default when it is
        // missing. The supplier form falls back to the second supplier when the first gives null.
        assertEquals(Integer.valueOf(7), Utils.withDefault(event, "adId", 0));
        assertEquals("", Utils.withDefault(event, "missing", ""));
        assertEquals("b", Utils.withDefault(() -> null, () -> "b"));
        // join writes each element's string form with the separator character between them.
        assertEquals("a;1", Utils.join(new Object[]{"a", 1}, ';'));

        final String tag = Utils.generateTagFor(this);
        // An instance's tag is its simple class name followed by @ and more. A class gives just
        // its simple name. An anonymous class, whose simple name is empty, still gets a non-empty
        // tag.
        assertTrue(tag.startsWith("UtilTest@"));
        assertEquals("UtilTest", Utils.generateTagFor(UtilTest.class));
        assertFalse(Utils.generateTagFor(new Object() {}).isEmpty());

        // getFirstNonEmptyString skips both null and empty strings and returns null when none is
        // left.
        assertNull(Strings.getFirstNonEmptyString(null, ""));
        assertEquals("x", Strings.getFirstNonEmptyString("", null, "x", "y"));
        // The hyphenated pt-BR passes the check; the underscore form en_US fails it.
        assertTrue(Strings.isValidBcp47LanguageCode("pt-BR"));
        assertFalse(Strings.isValidBcp47LanguageCode("en_US"));
        // The proxy's boolean method answers false.
        assertFalse(Utils.emptyProxy(java.util.function.BooleanSupplier.class).getAsBoolean());
    }
}
