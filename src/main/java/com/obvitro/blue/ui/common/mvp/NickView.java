package com.obvitro.blue.ui.common.mvp;

/**********************************************************************************************************************
 * Generic {@link NickView}. Use to identify your Views through interface. Useful to type views intances in typesafe
 * interactions with your presenters.
 * Not required to use.
 **********************************************************************************************************************/
public interface NickView<P> {
}
