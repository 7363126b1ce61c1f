package com.obvitro.blue.ui.grownups.dialogs.fragments.grownups;

/**
 * enum for all parent grownups articles within their feed and what "url" suffix we are looking for
 * within the received grownups feed
 */
public enum GrownupsArticleType {
  TVE("tve"),
  CONTACT_US("contact-us"),
  FAQ("faq"),
  CC_CONTACT("cc-contact"),
  CHANGE_LANGUAGE("change-language"),
  OTHER(null);

  private final String suffix;

  GrownupsArticleType(final String suffix) {
    this.suffix = suffix;
  }

  public String getSuffix() {
    return suffix;
  }

  /**
   * The first match in declaration order wins. OTHER is skipped because endsWith(null) would
   * throw. A url ending "/faq" gives FAQ, and one ending "/about" gives OTHER. A null url throws.
   */
  public static GrownupsArticleType getTypeBySuffix(final String url) {
    for (GrownupsArticleType type : GrownupsArticleType.values()) {
      if (type != OTHER && url.endsWith(type.suffix)) {
        return type;
      }
    }
    return OTHER;
  }
}
