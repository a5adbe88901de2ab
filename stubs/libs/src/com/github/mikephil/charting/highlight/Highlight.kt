// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart): a selected value (x is the entry index for pie charts).
package com.github.mikephil.charting.highlight

/**
 * Only x is kept here, unlike MPAndroidChart's Highlight, which also carries y and a data set
 * index.
 */
class Highlight(val x: Float)
