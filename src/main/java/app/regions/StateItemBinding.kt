package app.regions

/** The state row binding under the name GenericItemHolder's first commit imports. */
typealias StateItemBinding = app.binding.check.CheckRowBinding
