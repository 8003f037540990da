/*
 * Declares the user, profile, group and privacy endpoints for Retrofit. Each method is a Kotlin
 * suspend function seen from Java: the Continuation comes last, the return type is Object, and the
 * result is the full retrofit2.Response. Except for the multipart avatar upload, every argument
 * goes into the query string, even on POST. A List argument is sent as one repeated key per
 * element, so uids a and b give uids=a&uids=b.
 */
package app.api;

import okhttp3.MultipartBody;

import com.jalriren.chat.dating.massenger.model.entity.Group;
import com.jalriren.chat.dating.massenger.model.entity.GroupProfile;
import com.jalriren.chat.dating.massenger.model.entity.OwnerUser;
import com.jalriren.chat.dating.massenger.model.entity.PagingResult;
import com.jalriren.chat.dating.massenger.model.entity.Profile;
import com.jalriren.chat.dating.massenger.model.entity.UriResBody;
import com.jalriren.chat.dating.massenger.model.entity.User;
import com.jalriren.chat.dating.massenger.model.entity.UserList;

import java.util.List;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface UserApi {
    @GET("user/groupMembers")
    Object getGroupMembers(@Query("uid") String uid, @Query("search") String search, Continuation<? super Response<List<User>>> cont);

    /**
     * The reply is typed Object, so callers get whatever the converter builds, with no declared
     * shape.
     */
    @POST("user/deleteAvatar")
    Object deleteAvatar(@Query("index") int index, Continuation<? super Response<Object>> cont);

    @POST("user/toggleLike")
    Object toggleLike(@Query("_id") String id, Continuation<? super Response<Boolean>> cont);

    /**
     * Each of the three lock setters sends a byte, which appears in the query as its decimal
     * value, and returns the updated OwnerUser.
     */
    @POST("user/pvLockNew")
    Object setPvLock(@Query("pvLock") byte pvLock, Continuation<? super Response<OwnerUser>> cont);

    @GET("user/groupProfile")
    Object getGroupProfile(@Query("uid") String uid, @Query("isPrivate") boolean isPrivate, Continuation<? super Response<GroupProfile>> cont);

    @POST("user/pvPhotoLock")
    Object setPvPhotoLock(@Query("pvPhotoLock") byte pvPhotoLock, Continuation<? super Response<OwnerUser>> cont);

    @POST("user/pvRequestLock")
    Object setPvRequestLock(@Query("pvRequestLock") byte pvRequestLock, Continuation<? super Response<OwnerUser>> cont);

    @Multipart
    @POST("user/addAvatar")
    Object addAvatar(@Part MultipartBody.Part part, Continuation<? super Response<UriResBody>> cont);

    /** The signed-in owner with its settings (path chosen here). */
    @GET("user/owner")
    Object getOwnerUser(Continuation<? super Response<OwnerUser>> cont);

    @GET("user/profile")
    Object getProfile(@Query("isOwner") boolean isOwner, @Query("uid") String uid, Continuation<? super Response<Profile>> cont);

    /**
     * All nine profile fields go into the query string of this POST, so values such as bio are
     * URL-encoded into the URL. Each call sends every field that is not null.
     */
    @POST("user/editProfileV2")
    Object editProfile(@Query("baseName") String baseName, @Query("name") String name, @Query("gender") byte gender, @Query("age") int age, @Query("cityId") int cityId, @Query("cityName") String cityName, @Query("stateId") int stateId, @Query("stateName") String stateName, @Query("bio") String bio, Continuation<? super Response<OwnerUser>> cont);

    /**
     * page and pageSize are passed as given, and the reply wraps one page of users in a
     * PagingResult.
     */
    @GET("user/likers")
    Object getLikers(@Query("_id") String id, @Query("page") int page, @Query("pageSize") int pageSize, Continuation<? super Response<PagingResult<User>>> cont);

    @GET("user/groupInfo")
    Object getGroupInfo(@Query("uid") String uid, @Query("isPrivate") boolean isPrivate, Continuation<? super Response<Group>> cont);

    /** The groups strip of the main screen (path chosen here). */
    @GET("user/groups")
    Object getGroups(Continuation<? super Response<List<Group>>> cont);

    /** Users online now, optionally matching a search text (path chosen here). */
    @GET("user/online")
    Object getOnlineUsers(@Query("search") String search, Continuation<? super Response<UserList>> cont);

    /** The users behind the given uids, to refresh stored contacts (path chosen here). */
    @GET("user/users")
    Object getUsers(@Query("uids") List<String> uids, Continuation<? super Response<List<User>>> cont);

    /** Blocks or unblocks the given users; answers the new block state (path chosen here). */
    @POST("user/blockUsers")
    Object blockUsers(@Query("ids") List<String> ids, @Query("block") boolean block, Continuation<? super Response<Boolean>> cont);

    /** The users the owner has blocked (BlockUsersActivity's list; path chosen here). */
    @GET("user/blocked")
    Object getBlockedUsers(Continuation<? super Response<UserList>> cont);
}
