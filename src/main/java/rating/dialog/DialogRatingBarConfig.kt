/*
 * Holds the texts, button labels and callbacks for the rating dialog; onClickButton1 receives the
 * chosen star count, and back defaults to NoOpAction.
 */
package rating.dialog

data class DialogRatingBarConfig(
  val title: String,
  val subtitle: String,
  val descriptionText: String,
  val additionalMsg: String? = null,
  val textButton1: String? = "Sí",
  val textButton2: String? = "No",
  val onClickButton1: (Int) -> Unit,
  val onClickButton2: () -> Unit,
  val isClosable: Boolean = true,
  val onClickClose: () -> Unit,
  val isBackable: Boolean = false,
  val onClickBack: () -> Unit = NoOpAction,
)
