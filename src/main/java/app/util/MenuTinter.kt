package app.util

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.util.TypedValue
import android.view.Menu
import androidx.appcompat.view.menu.MenuBuilder
import androidx.core.view.MenuItemCompat
import com.jalriren.chat.dating.massenger.R

/** Tints a toolbar menu's icons with the theme's colorPrimaryText, the colour of its title. */
object MenuTinter {
    @SuppressLint("RestrictedApi")
    @JvmStatic
    fun tintIcons(menu: Menu) {
        // Only a toolbar's own menu carries the context to read the theme from.
        val context = (menu as? MenuBuilder)?.context ?: return
        val typedValue = TypedValue()
        context.theme.resolveAttribute(R.attr.colorPrimaryText, typedValue, true)
        for (i in 0 until menu.size()) {
            MenuItemCompat.setIconTintList(menu.getItem(i), ColorStateList.valueOf(typedValue.data))
        }
    }
}
