package app.model.serializers

import au.com.valdevan.domain.model.Action

@Pe.i_2
data class ImportantInformation(
    val fields: List<Action>
) {

    companion object {
        /**
         * Indexed by element position; entry 0 serves the fields element in both directions.
         */
        val serializers: Array<Pe.c_2<*>> =
            arrayOf<Pe.c_2<*>>(Te.d_2(Action.serializer(), 0))
    }

}
