package app.media

/** The picker's multi-select panel binding under the name MediaPickerFragment's first-commit import gives it. */
typealias VideoEditorBinding = app.binding.VideoEditorBinding
