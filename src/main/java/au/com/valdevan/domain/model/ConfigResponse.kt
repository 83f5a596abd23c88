package au.com.valdevan.domain.model
