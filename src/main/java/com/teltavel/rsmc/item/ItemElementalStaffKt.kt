package com.teltavel.rsmc.item
