package com.melnotro.core
