package app.bookmark
