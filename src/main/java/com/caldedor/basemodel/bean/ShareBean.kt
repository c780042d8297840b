package com.caldedor.basemodel.bean

class ShareBean
