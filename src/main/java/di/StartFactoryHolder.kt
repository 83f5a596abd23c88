package di

import app.di.ProviderFactory

/**
 * The type of BrideLinFragment's injected `tracker`, which the fragment never reads. Written in the
 * form of the app.di FactoryHolder classes: it keeps the ProviderFactory that builds it. No
 * ProviderFactory index creates it, since no Hilt base injects BrideLinFragment.
 */
class StartFactoryHolder(@JvmField val factory: ProviderFactory)
