/*
 * Helpers that let the UI tests reach what is rendered as ordinary Android views: views() flattens
 * a view tree, and texts() and button() filter it by kind and label. host() starts a bare Activity
 * and sets a ComposeHostView as its content.
 */
package com.dorlaza.iachat.ui

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import org.robolectric.Robolectric
import unnamed.ComposeHostView

// Reading the views the stand-in renderer shows, for the UI tests of this package.

/** A renderer host set as the content of a started activity. */
internal fun host(): ComposeHostView {
    val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    return ComposeHostView(activity).also { activity.setContentView(it) }
}

/**
 * Recursive pre-order walk: each view comes before its children, and children come in index order.
 */
internal fun views(root: View): List<View> =
    listOf(root) + if (root is ViewGroup) (0 until root.childCount).flatMap { views(root.getChildAt(it)) } else emptyList()

/** The texts shown, buttons and fields left out. */
internal fun texts(root: View) = views(root).filter { it is TextView && it !is Button && it !is EditText }.map { (it as TextView).text.toString() }

/**
 * single() throws unless exactly one button carries this label.
 */
internal fun button(root: View, label: String) = views(root).single { it is Button && it.text.toString() == label } as Button
