package app.api

/** Products service of the member repository; none of its calls stand in the sources. */
interface ProductsApi
