package app.claim

import app.memberdetail.ComponentProvider

// A credit check event that LoadStateAction (kind 0) raises, written from it: no file holds it, and
// no file says what it opens.
object ButtonData : ComponentProvider
