package app.serialization2

import kotlinx.serialization.KSerializer

// Serializer of TaxStatement under the name that its companion uses.
object TaxStatementSerializer : KSerializer<TaxStatement> by TaxStatement.serializer()
