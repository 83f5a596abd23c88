package app.module

@dagger.Module
class AuthModule
