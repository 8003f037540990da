package controllers

/** The avatar viewer's fullscreen helper under the name AvatarActivity's first-commit lines give it. */
typealias GroupController = app.work.FullscreenHelper
