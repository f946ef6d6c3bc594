package best.ldyt.purchase_google

/** Same callback as [PurchaseCallback]; some screens use this name. */
typealias PurchaseResultListener = PurchaseCallback
