/*
 * Turns RxBinding's CharSequence text changes into String values, so subscribers receive Strings
 * rather than the view's CharSequence.
 */
package com.norbevia.app.presentation.util.extension

import android.widget.TextView
import com.jakewharton.rxbinding3.widget.textChanges
import io.reactivex.Observable

fun TextView.textChangesString(): Observable<String> = textChanges().map { it.toString() }
