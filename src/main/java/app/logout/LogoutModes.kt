package app.logout

import app.core.LogoutMode

// The four logout confirmation modes that LogoutConfirmationViewModel.resolveLogoutMode picks from.
data object MemberWithBiometrics : LogoutMode
data object MemberWithoutBiometrics : LogoutMode
data object GreenPassWithBiometrics : LogoutMode
data object GreenPassWithoutBiometrics : LogoutMode
