/*
 * Checks every static field in the nested type classes of three R classes by reflection. Each
 * field's value must resolve to a resource whose type and entry name match the class and field
 * names. A final count pins the total number of ids.
 */
package com.quadafen.android.player.api;

import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;

/** The ids written into the checked-in R classes name the resources of their names (public.xml). */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CheckedInResourceIdsTest {

    @Test
    public void everyCheckedInIdNamesItsResource() throws Exception {
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        int checked = 0;
        for (Class<?> r : new Class<?>[]{R.class, com.quadafen.android.player.captions.R.class, com.quadafen.android.freewheel.R.class}) {
            for (Class<?> type : r.getDeclaredClasses()) {
                for (Field field : type.getDeclaredFields()) {
                    // Every field must be a static int; any other field type would make getInt
                    // throw and fail the test.
                    int id = field.getInt(null);
                    // The message names the field that failed. The expected value has the form
                    // "type/field", for example "string/x" for a field x in class string.
                    assertEquals(r.getName() + "." + type.getSimpleName() + "." + field.getName(),
                            type.getSimpleName() + "/" + field.getName(),
                            resources.getResourceTypeName(id) + "/" + resources.getResourceEntryName(id));
                    checked++;
                }
            }
        }
        // 398 ids across the three classes; adding or removing a resource id means changing this
        // count.
        assertEquals(398, checked);
    }
}
