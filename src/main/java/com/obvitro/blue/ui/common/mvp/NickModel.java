package com.obvitro.blue.ui.common.mvp;

/**********************************************************************************************************************
 * Generic {@link NickModel}. Use to identify your Models through interface. Useful to type intances of models,
 * for typesafe interactions with your Presenters.
 * Not required to use.
 **********************************************************************************************************************/
public interface NickModel {
}
