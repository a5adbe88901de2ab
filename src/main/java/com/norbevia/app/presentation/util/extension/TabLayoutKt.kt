/*
 * Exposes tab selection as a callback and as an Rx Observable; both report the tab selected at
 * registration before later selections, and unselection and reselection are ignored. With no tab
 * selected, getTabAt gets the position -1 and returns null, so nothing is reported up front.
 */
package com.norbevia.app.presentation.util.extension

import com.google.android.material.tabs.TabLayout
import io.reactivex.Observable

fun TabLayout.addTabChangedListener(block: (tab: TabLayout.Tab) -> Unit) {
    val listener = object : TabLayout.BaseOnTabSelectedListener<TabLayout.Tab> {
        override fun onTabSelected(tab: TabLayout.Tab) = block(tab)

        override fun onTabUnselected(tab: TabLayout.Tab) {}

        override fun onTabReselected(tab: TabLayout.Tab) {}
    }

    // Report the currently selected tab right away
    getTabAt(selectedTabPosition)?.also { listener.onTabSelected(it) }
    // Added after the manual call, so the initial tab is delivered only once.
    addOnTabSelectedListener(listener)
}

/**
 * Observable.create runs this block for each subscriber, so every subscription adds its own tab
 * listener and first receives the currently selected tab.
 */
fun TabLayout.tabChanges(): Observable<TabLayout.Tab> = Observable.create {
    addTabChangedListener { tab ->
        if (!it.isDisposed) {
            it.onNext(tab)
        }
    }
}
