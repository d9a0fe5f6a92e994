package com.welsalia.base.arch

import android.app.Application

open class BaseApplication : Application()
