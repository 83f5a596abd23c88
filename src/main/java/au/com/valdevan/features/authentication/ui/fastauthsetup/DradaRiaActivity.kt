package au.com.valdevan.features.authentication.ui.fastauthsetup

import androidx.appcompat.app.AppCompatActivity

class DradaRiaActivity : AppCompatActivity()
