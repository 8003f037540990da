package app.api;

import ca.z_2;

import com.jalriren.chat.dating.massenger.model.entity.Group;
import com.jalriren.chat.dating.massenger.model.entity.GroupProfile;
import com.jalriren.chat.dating.massenger.model.entity.OwnerUser;
import com.jalriren.chat.dating.massenger.model.entity.PagingResult;
import com.jalriren.chat.dating.massenger.model.entity.Profile;
import com.jalriren.chat.dating.massenger.model.entity.UriResBody;
import com.jalriren.chat.dating.massenger.model.entity.User;

import java.util.List;

import ua.M_2;

import wa.t_2;

/**
 * Calls under the "user/" path. Every value is sent under the exact key named in its parameter
 * annotation, so renaming a Java parameter is harmless but changing a key string is not.
 */
public interface UserApi {
    @wa.f_2("user/groupMembers")
    Object getGroupMembers(@t_2("uid") String uid, @t_2("search") String search, x9.d<? super M_2<List<User>>> cont);

    /**
     * The avatar to remove is chosen by its position index, not by an id.
     */
    @wa.o_2("user/deleteAvatar")
    Object deleteAvatar(@t_2("index") int index, x9.d<? super M_2<Object>> cont);

    @wa.o_2("user/toggleLike")
    Object toggleLike(@t_2("_id") String id, x9.d<? super M_2<Boolean>> cont);

    /**
     * Each lock setting is one byte and each call returns the whole updated OwnerUser.
     */
    @wa.o_2("user/pvLockNew")
    Object setPvLock(@t_2("pvLock") byte pvLock, x9.d<? super M_2<OwnerUser>> cont);

    @wa.f_2("user/groupProfile")
    Object getGroupProfile(@t_2("uid") String uid, @t_2("isPrivate") boolean isPrivate, x9.d<? super M_2<GroupProfile>> cont);

    @wa.o_2("user/pvPhotoLock")
    Object setPvPhotoLock(@t_2("pvPhotoLock") byte pvPhotoLock, x9.d<? super M_2<OwnerUser>> cont);

    @wa.o_2("user/pvRequestLock")
    Object setPvRequestLock(@t_2("pvRequestLock") byte pvRequestLock, x9.d<? super M_2<OwnerUser>> cont);

    /**
     * addAvatar is the only call here that sends a body part (z_2) instead of named values.
     */
    @wa.l_2
    @wa.o_2("user/addAvatar")
    Object addAvatar(@wa.q_2 z_2 part, x9.d<? super M_2<UriResBody>> cont);

    @wa.f_2("user/profile")
    Object getProfile(@t_2("isOwner") boolean isOwner, @t_2("uid") String uid, x9.d<? super M_2<Profile>> cont);

    /**
     * All profile fields go in one call, so callers must pass current values for fields they leave
     * unchanged.
     */
    @wa.o_2("user/editProfileV2")
    Object editProfile(@t_2("baseName") String baseName, @t_2("name") String name, @t_2("gender") byte gender, @t_2("age") int age, @t_2("cityId") int cityId, @t_2("cityName") String cityName, @t_2("stateId") int stateId, @t_2("stateName") String stateName, @t_2("bio") String bio, x9.d<? super M_2<OwnerUser>> cont);

    @wa.f_2("user/likers")
    Object getLikers(@t_2("_id") String id, @t_2("page") int page, @t_2("pageSize") int pageSize, x9.d<? super M_2<PagingResult<User>>> cont);

    @wa.f_2("user/groupInfo")
    Object getGroupInfo(@t_2("uid") String uid, @t_2("isPrivate") boolean isPrivate, x9.d<? super M_2<Group>> cont);
}
