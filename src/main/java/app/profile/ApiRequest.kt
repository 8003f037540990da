package app.profile

/** Request bodies of the list calls (loginCall's sendItems). */
class ApiRequest {
    /** One item of ChatApi.sendItems(isPrivate, items, idItemFrom): its fields are not named by any caller. */
    class SendItem
}
