package base.app.skip.adapter

import android.graphics.drawable.Drawable

/**
 * An installed app offered in Cover3Dialog: its label, package name and icon.
 */
class AppItem(val label: String, val packageName: String, val icon: Drawable)
