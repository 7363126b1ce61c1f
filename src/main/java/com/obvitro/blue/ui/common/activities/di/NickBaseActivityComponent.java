package com.obvitro.blue.ui.common.activities.di;

/*
 * Base DI Component for activities. This component and its module are responsible
 * for providing objects such as dialog managers and dialog helpers.
 */
public interface NickBaseActivityComponent {
}
