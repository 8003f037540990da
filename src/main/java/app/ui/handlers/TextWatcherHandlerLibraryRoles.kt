package app.ui.handlers

import android.text.TextUtils
import androidx.appcompat.widget.SearchView
import java.util.Locale

/**
 * The library roles that R8 merged into TextWatcherHandler under modes 5 and 6: AppCompat
 * SearchView's own query watcher (its private fields and methods) and CountryCodePicker's
 * country-search watcher (com.hbb20.CountryCodeAdapter, package-private). They can't compile
 * against the real libraries; nothing in the app builds them.
 */
class TextWatcherHandlerLibraryRoles(val mode: Int, val target: Any?) {
    fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        when (this.mode) {
            5 -> {
                val view = this.target as SearchView
                // 8 is View.GONE. S becomes visible only in the case where Q is hidden.
                var visibility = 8
                view.w0 = view.L.getText()
                val empty = TextUtils.isEmpty(view.w0)
                view.w(!empty)
                if (view.u0 && !view.n0 && empty) {
                    view.Q.setVisibility(8)
                    visibility = 0
                }
                view.S.setVisibility(visibility)
                view.s()
                view.v()
                // j0 is called only when the text differs from v0, and v0 is updated afterwards,
                // so the same text is never reported twice in a row.
                if (view.j0 != null && !TextUtils.equals(s, view.v0)) {
                    view.j0.s(s.toString())
                }
                view.v0 = s.toString()
            }
            6 -> {
                val handler = this.target as v7.f_2
                val search = s.toString()
                val emptyText = handler.f
                emptyText.setVisibility(8)
                // Matching is on lower case in the default locale. For example, "+44" filters as
                // "44".
                val searchKey = search.lowercase(Locale.getDefault())
                // A leading '+' is ignored when filtering
                handler.d = handler.o(if (searchKey.length > 0 && searchKey[0] == '+') searchKey.substring(1) else searchKey)
                // The empty text is hidden at the start of each change and shown again only when
                // the filter finds nothing.
                if (handler.d.size == 0) {
                    emptyText.setVisibility(0)
                }
                handler.d()
                // trim drops every character up to ' ', so input of only spaces hides l as if it
                // were empty.
                if (s.toString().trim { it <= ' ' } == "") {
                    handler.l.setVisibility(8)
                } else {
                    handler.l.setVisibility(0)
                }
            }
        }
    }
}
