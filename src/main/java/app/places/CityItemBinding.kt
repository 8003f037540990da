package app.places

/** The city row binding under the name GenericItemHolder's first commit imports. */
typealias CityItemBinding = app.binding.member.MemberRowBinding
