package contracts

import androidx.activity.result.contract.ActivityResultContracts

/** The legacy diary's permission request: the Activity Result API's own single-permission contract. */
typealias PermissionRequestContract = ActivityResultContracts.RequestPermission
