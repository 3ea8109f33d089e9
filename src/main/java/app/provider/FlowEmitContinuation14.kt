package app.provider
