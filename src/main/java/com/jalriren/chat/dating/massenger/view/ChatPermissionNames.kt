/*
 * Extension properties and functions that forward each read, write or call to a member of
 * PermissionSource, PermissionRequest or PermissionResultHandler. They hold no state, so a value
 * set through one name is the same value read through the other.
 */
package com.jalriren.chat.dating.massenger.view

import app.permission.PermissionRequest
import app.permission.PermissionResultHandler
import app.permission.PermissionSource

// ChatActivity's record-permission request names app.permission's members otherwise: these are
// the same fields and calls under its names.
var PermissionSource.activity: Any?
    get() = owner
    set(value) { owner = value }
fun PermissionSource.context() = context
var PermissionRequest.skipIfGranted: Boolean
    get() = autoGrant
    set(value) { autoGrant = value }
var PermissionRequest.explanationIcons: IntArray?
    get() = iconResIds
    set(value) { iconResIds = value }
var PermissionRequest.explanation: String?
    get() = message
    set(value) { message = value }
/**
 * The resource id goes to showProgress unchanged, and whatever that call returns is returned here.
 */
fun PermissionRequest.setExplanationDetails(messageRes: Int) = showProgress(messageRes)
val PermissionRequest.onPermanentlyDenied get() = progressDialog
val PermissionRequest.onCancel get() = onRationale
val PermissionRequest.onSettingsResult get() = host
fun PermissionRequest.showExplanation(handler: PermissionResultHandler) = showRationaleDialog(handler)
fun PermissionRequest.request(handler: PermissionResultHandler) = requestPermissions(handler)
/**
 * The three arrays pass through in the same order, so their positions must still line up.
 */
fun PermissionResultHandler.onResult(permissions: Array<String>, results: IntArray, flags: BooleanArray) =
    handleResults(permissions, results, flags)
