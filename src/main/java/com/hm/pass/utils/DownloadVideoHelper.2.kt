package com.hm.pass.utils

/**
 * Relative paths with no leading slash; cloud and record downloads go to sibling folders.
 */
const val download_cloud_path:String = "Care/app_cache/download/cloud"
const val download_record_path:String = "Care/app_cache/download/record"
