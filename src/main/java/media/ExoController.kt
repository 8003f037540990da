package media

/** media3's ExoPlayer under the name MessageAdapter's first-commit lines give the rows' shared player. */
typealias ExoController = androidx.media3.exoplayer.ExoPlayer
