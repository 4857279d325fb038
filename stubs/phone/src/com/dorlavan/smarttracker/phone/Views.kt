// Part of the phone stand-in (test code, not app code): reads the windows' views as a person sees
// them and finds the one a command names.

package com.dorlavan.smarttracker.phone

import android.graphics.drawable.Drawable
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Checkable
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.material.textfield.TextInputLayout

import org.robolectric.Shadows.shadowOf

/**
 * The shown views of some windows, in drawing order. A view counts when it is visible, lies within
 * its parent's width (so closed drawers and other pager pages are left out; content below a scroll
 * fold is kept) and has an id of the app, text, or a click action. Its label is its id name, with
 * "#n" when the name occurs more than once.
 */
internal class Views(roots: List<View>) {
    class Item(val label: String, val view: View, val depth: Int)

    private val mResources = roots.firstOrNull()?.resources
    private val mAppIds: Set<Int> = roots.firstOrNull()?.context?.packageName?.let(::appIds).orEmpty()

    val items: List<Item>

    init {
        val found = mutableListOf<Item>()
        fun visit(view: View, depth: Int) {
            if (view.visibility != View.VISIBLE || !withinParent(view)) return
            val counts = idName(view) != null || (view is TextView && view.text.isNotEmpty()) || view.isClickable
            // A clickable view with neither id nor text goes by its kind, numbered like ids.
            val label = idName(view) ?: if (view.isClickable && texts(view).all { it.isEmpty() }) kind(view) else ""
            if (counts) found += Item(label, view, depth)
            if (view is ViewGroup) {
                for (i in 0 until view.childCount) visit(view.getChildAt(i), if (counts) depth + 1 else depth)
            }
        }
        roots.forEach { visit(it, 0) }
        val repeated = found.groupingBy { it.label }.eachCount().filter { it.key.isNotEmpty() && it.value > 1 }
        val seen = mutableMapOf<String, Int>()
        items = found.map {
            if (it.label in repeated) Item("${it.label}#${seen.merge(it.label, 1, Int::plus)}", it.view, it.depth) else it
        }
    }

    /**
     * The view labelled [target] ("name" or "name#n", the n-th of that name), else the first whose
     * text, hint or content description is [target].
     */
    fun find(target: String): View? {
        val name = target.substringBefore('#')
        val index = target.substringAfter('#', "1").toIntOrNull() ?: 1
        return items.filter { it.label == name || it.label.startsWith("$name#") }.getOrNull(index - 1)?.view
            ?: items.firstOrNull { texts(it.view).contains(target) }?.view
    }

    fun text(): String = items.joinToString("") { "  ".repeat(it.depth + 1) + describe(it) + "\n" }

    private fun describe(item: Item): String {
        val view = item.view
        val parts = mutableListOf<String>()
        if (item.label.isNotEmpty()) parts += item.label
        if (item.label.substringBefore('#') != kind(view)) parts += kind(view)
        when (view) {
            is EditText -> {
                parts += "text=" + quote(view.text)
                if (!view.hint.isNullOrEmpty()) parts += "hint=" + quote(view.hint)
            }
            is TextView -> {
                if (view.text.isNotEmpty()) parts += quote(view.text)
                if (!view.hint.isNullOrEmpty()) parts += "hint=" + quote(view.hint)
            }
            is TextInputLayout -> {
                if (!view.hint.isNullOrEmpty()) parts += "hint=" + quote(view.hint)
                if (!view.error.isNullOrEmpty()) parts += "error=" + quote(view.error)
            }
            is Toolbar -> {
                view.title?.takeIf { it.isNotEmpty() }?.let { parts += "title=" + quote(it) }
                view.subtitle?.takeIf { it.isNotEmpty() }?.let { parts += "subtitle=" + quote(it) }
                if (view.navigationIcon != null) parts += "[nav]"
                if (view.menu.size() > 0) parts += "menu: " + menu(view.menu)
            }
            is Spinner -> parts += "position=${view.selectedItemPosition} of ${view.count}"
            is SwipeRefreshLayout -> if (view.isRefreshing) parts += "[refreshing]"
            is ViewPager -> parts += "page=${view.currentItem} of ${view.adapter?.count ?: 0}"
            is RecyclerView -> parts += "items=${view.adapter?.itemCount ?: 0}"
            is WebView -> parts += "url=" + quote(view.url)
            is ImageView -> view.drawable?.let { parts += "image=" + image(it) }
        }
        if (view is TextView && !view.error.isNullOrEmpty()) parts += "error=" + quote(view.error)
        if (!view.isEnabled) parts += "[disabled]"
        if (view is Checkable) parts += if (view.isChecked) "[checked]" else "[unchecked]"
        if (view.isSelected) parts += "[selected]"
        return parts.joinToString(" ") + if (view is MapView) map(view, item.depth + 2) else ""
    }

    private fun menu(menu: Menu): String = (0 until menu.size()).map { menu.getItem(it) }.filter { it.isVisible }
        .joinToString(", ", "[", "]") { item ->
            listOfNotNull(
                idName(item.itemId),
                quote(item.title ?: ""),
                "[disabled]".takeUnless { item.isEnabled },
                "[checked]".takeIf { item.isChecked },
                item.subMenu?.let { "> " + menu(it) }
            ).joinToString(" ")
        }

    /**
     * What the map stand-in has drawn, a line each under the view: markers, polylines, the camera's
     * last move.
     */
    private fun map(view: MapView, depth: Int): String {
        val map = MapView::class.java.declaredFields.first { it.type == GoogleMap::class.java }
            .apply { isAccessible = true }.get(view) as GoogleMap
        val polylines = map.polylines.map {
            "polyline of ${it.points.size} points from ${it.points.firstOrNull()} to ${it.points.lastOrNull()}, " +
                "color #${Integer.toHexString(it.color)}"
        }
        return (map.markers.map { "marker $it" } + polylines +
            listOfNotNull(map.cameraMoves.lastOrNull()?.let { "camera $it" }))
            .joinToString("") { "\n" + "  ".repeat(depth) + "map: " + it }
    }

    /**
     * A drawable's resource name, else its kind (a bitmap set by the app, say).
     */
    private fun image(drawable: Drawable): String =
        shadowOf(drawable).createdFromResId.takeIf { it > 0 }
            ?.let { runCatching { mResources?.getResourceEntryName(it) }.getOrNull() }
            ?: drawable.javaClass.simpleName

    private fun idName(view: View): String? = idName(view.id)

    private fun idName(id: Int): String? {
        if (id !in mAppIds) return null
        return runCatching { mResources?.getResourceEntryName(id) }.getOrNull()
    }

    companion object {
        private val sAppIds = mutableMapOf<String, Set<Int>>()

        /**
         * The app's own ids (its R.id), leaving out the libraries' ids that aapt put in its package.
         */
        private fun appIds(packageName: String): Set<Int> = sAppIds.getOrPut(packageName) {
            runCatching { Class.forName("$packageName.R\$id").fields.map { it.getInt(null) }.toSet() }.getOrDefault(emptySet())
        }

        fun kind(view: View): String = generateSequence<Class<*>>(view.javaClass) { it.superclass }
            .first { it.simpleName.isNotEmpty() }.simpleName

        fun quote(text: CharSequence?): String = "\"" + (text ?: "").toString().replace("\n", "\\n") + "\""

        fun texts(view: View): List<String> = listOfNotNull(
            (view as? TextView)?.text?.toString(),
            (view as? TextView)?.hint?.toString(),
            view.contentDescription?.toString()
        )

        private fun withinParent(view: View): Boolean {
            val parent = view.parent as? View ?: return true
            // Robolectric never sizes a WebView: it lies where its parent does.
            if (parent.width == 0 || view is WebView) return true
            val left = view.left + view.translationX - parent.scrollX
            return left + view.width > 0 && left < parent.width
        }
    }
}
