package app.claim

import app.memberdetail.ComponentProvider

// A credit check event that LoadStateAction raises when the direct credit checks aren't bypassed,
// written from it: no file holds it, and no file says what it opens.
object ClickLambda : ComponentProvider
