package com.obvitro.blue.ui.grownups.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nickappintl.android.nickjr.R;
import com.obvitro.olmec.extra.FormatString;
import com.obvitro.olmec.extra.TextUtils;

public class GrownupsFooterCopyrightView extends FrameLayout {

    @BindView(R.id.grownups_footer_copyright_version)
    protected TextView versionText;

    @BindView(R.id.grownups_footer_copyright_text)
    protected TextView copyText;

    public GrownupsFooterCopyrightView(Context context) {
        super(context);
        init(context, null);
    }

    public GrownupsFooterCopyrightView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public GrownupsFooterCopyrightView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {

        // Passing true attaches the inflated layout to this FrameLayout, so the bound views become
        // its children.
        LayoutInflater.from(context).inflate(R.layout.grownups_footer_copyright, this, true);

        // Sets versionText and copyText; the two setters below would hit null fields if this ran
        // before inflation or not at all.
        ButterKnife.bind(this);

        setCopyText();

        setVersion(attrs);
    }

    /**
     * Builds the label as an optional description and a space, then the version number: a
     * description of "Version" gives "Version 1.0.22", and a null or empty one gives just
     * "1.0.22".
     */
    private void setVersion(final AttributeSet attrs) {

        String versionDescription = readVersionDescription(attrs);

        StringBuilder versionBuilder = new StringBuilder();

        if(!TextUtils.isEmpty(versionDescription)) {
            versionBuilder.append(versionDescription).append(' ');
        }

        versionBuilder.append("1.0.22");
        versionText.setText(versionBuilder.toString());
    }

    private void setCopyText() {
        Context context = getContext();
        // The base resource string holds the tokens COPY_SPINMASTERS, ALL_RIGHTS and COPY_VIACOM,
        // and each is swapped for its own resource string before format produces the final text.
        final String copyrightText = FormatString.from(
                context.getString(R.string.copyright_spinmaster_viacom))
                .replace("COPY_SPINMASTERS", context.getString(R.string.copyright_spin_master))
                .replace("ALL_RIGHTS", context.getString(R.string.all_rights_reserved))
                .replace("COPY_VIACOM", context.getString(R.string.copyright_viacom))
                .format();

        copyText.setText(copyrightText);
    }

    /**
     * Reads the first attribute of the GrownupsFooterCopyrightView styleable and returns null when
     * the XML does not set it.
     */
    private String readVersionDescription(AttributeSet attrs) {

        TypedArray ta = getContext().getTheme().obtainStyledAttributes(
                attrs,
                com.obvitro.blue.R.styleable.GrownupsFooterCopyrightView,
                0,
                0);

        try {
            return ta.getString(0);
        } finally {
            // Recycling in finally hands the TypedArray back even if getString throws.
            ta.recycle();
        }
    }
}
