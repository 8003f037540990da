package app.ui.handlers

import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import com.jalriren.chat.dating.massenger.view.MainActivity

/** The main screen's drawer (the online users list): closing it ends a selection made in it. */
class MainDrawerListener(private val activity: MainActivity) : DrawerLayout.SimpleDrawerListener() {
    override fun onDrawerClosed(drawerView: View) {
        activity.onlineListAdapter.clearSelection()
    }
}
