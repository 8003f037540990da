package app.ui.binding

/** The delete-chats dialog's binding under the name ContactDialogClickListener imports. */
typealias DialogContactBinding = app.databinding.DialogContactBinding
