package com.briviza.lightweight.fragment
