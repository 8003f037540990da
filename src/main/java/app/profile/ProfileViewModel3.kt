/*
 * Backs a profile screen's comment list. The profile user, owner flag and notification come from
 * the SavedStateHandle, and init loads the first page, passing the notification's firstTargetId.
 * loadComments either resets the list or appends a loading-more row while nextPageToken is set,
 * then launches CommentPageLoader; rows are published through commentsState, which commentsData
 * also points to. Alias members expose mutex, commentsState and count under other names, and
 * buildHeader makes the empty-state row with a random hint.
 */
package app.profile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.jalriren.chat.dating.massenger.R
import com.jalriren.chat.dating.massenger.model.entity.Comment
import com.jalriren.chat.dating.massenger.model.entity.Item
import com.jalriren.chat.dating.massenger.model.entity.OwnerUser
import com.jalriren.chat.dating.massenger.model.entity.PagingResult
import com.jalriren.chat.dating.massenger.model.entity.ProfileNotif
import com.jalriren.chat.dating.massenger.model.entity.Resource
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class ProfileViewModel3(savedStateHandle: SavedStateHandle) : UserViewModel() {
    /**
     * Missing keys fall back to an empty OwnerUser and a non-owner, so the view model still builds
     * without those arguments.
     */
    @JvmField
    val profileUser: OwnerUser = savedStateHandle["profileUser"] ?: OwnerUser()
    @JvmField
    val isOwner: Boolean = savedStateHandle["isOwner"] ?: false
    @JvmField
    val profileNotif: ProfileNotif? = savedStateHandle["profileNotif"]
    @JvmField
    val comments: ArrayList<Item> = arrayListOf(Comment("-3").apply { itemType = -3 })
    @JvmField
    val commentsState: MutableLiveData<Resource<PagingResult<Item>>> =
        MutableLiveData(Resource.loading(PagingResult(comments)))
    @JvmField
    val commentsData: MutableLiveData<Resource<PagingResult<Item>>> = commentsState
    @JvmField
    var count: Int = 0

    // The same members under the names the comment tasks' first-commit lines use.
    val commentMutex get() = mutex
    val mutableComments get() = commentsState
    /**
     * Reads and writes count, so both names always agree.
     */
    var commentCount: Int
        get() = count
        set(value) { count = value }
    /**
     * The JVM getter name ownerUserValue keeps this property apart from the getOwnerUser() method
     * it delegates to.
     */
    @get:JvmName("ownerUserValue")
    val ownerUser: OwnerUser? get() = getOwnerUser()
    fun ownerUser(): OwnerUser? = getOwnerUser()
    @JvmField
    var nextPageToken: String? = null
    @JvmField
    val requestCache: HashMap<Any, Any?> = HashMap()

    init {
        loadComments(firstTargetId = profileNotif?.firstTargetId)
    }

    // Empty-state row (item type -5) with a randomly picked hint text.
    fun buildHeader(this_: ProfileViewModel3): Comment {
        // Owners and visitors get different pools of five hint texts, and random() picks one each
        // time a header is built.
        val resources =
            if (this_.isOwner) listOf(
                R.string.commentOwner1,
                R.string.commentOwner2,
                R.string.commentOwner3,
                R.string.commentOwner4,
                R.string.commentOwner5
            ) else listOf(
                R.string.commentUser1,
                R.string.commentUser2,
                R.string.commentUser3,
                R.string.commentUser4,
                R.string.commentUser5
            )
        val header = Comment("-5")
        header.itemType = -5
        header.imageRes = com.jalriren.chat.dating.massenger.R.drawable.ic_shock_face
        header.titleRes = com.jalriren.chat.dating.massenger.R.string.commentHead
        header.detailsRes = resources.random()
        return header
    }

    fun loadComments(clear: Boolean = false, firstTargetId: String? = null) {
        val viewModel = this
        if (clear) {
            // Clearing drops the page token and every row, including the -3 placeholder, so
            // loading starts over from the first page.
            viewModel.nextPageToken = null
            viewModel.comments.clear()
        } else if (viewModel.nextPageToken != null) {
            // Loading-more row (item type -4) shown while the next page is fetched
            val loadingMore = Comment("-4")
            loadingMore.itemType = -4
            // Unlike the clear path, comments is mutated in place and then republished; setting
            // value requires the main thread.
            viewModel.comments.add(loadingMore)
            viewModel.commentsState.value = Resource.success(PagingResult(viewModel.comments))
        }
        viewModelScope.launch(dispatcher) { CommentPageLoader(viewModel, firstTargetId).invoke() }
    }

    /**
     * Turns comments on the owner's profile on or off (CheckedChangeListener, in this view model's
     * scope); liveData gets the stored state, or the previous one on failure.
     */
    suspend fun updateNotif(liveData: MutableLiveData<Resource<Boolean?>?>, enabled: Boolean) =
        coroutineScope { toggleComments(this@ProfileViewModel3, liveData, enabled) }

    fun updateComment(comment: Comment, commented: Boolean) {
        viewModelScope.launch(dispatcher) { }
        viewModelScope.launch(dispatcher) { CommentRemoveTask(this@ProfileViewModel3, comment, commented).invoke() }
    }

    companion object {
        /** buildHeader called on the class, as CommentPageLoader's first-commit line does. */
        fun buildHeader(viewModel: ProfileViewModel3): Comment = viewModel.buildHeader(viewModel)
    }
}
