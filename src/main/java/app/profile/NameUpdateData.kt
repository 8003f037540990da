package app.profile

/** The data of ChangeName's error result when the name itself is at fault: shown under the name field. */
class NameUpdateData
