package app.logout

// The four logout confirmation modes that LogoutConfirmationViewModel.resolveLogoutMode picks from
// (LogoutConfirmationActivity names them by use case: "with note" where biometrics are on).
sealed interface LogoutMode
data object MemberWithBiometrics : LogoutMode
data object MemberWithoutBiometrics : LogoutMode
data object GreenPassWithBiometrics : LogoutMode
data object GreenPassWithoutBiometrics : LogoutMode
