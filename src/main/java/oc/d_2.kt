package oc

interface d_2
