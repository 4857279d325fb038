/*
 * Nested immutable data classes form a typed tree for one geocoding reply. The root wraps a
 * response holding one collection, which pairs request metadata with a list of matched geo
 * objects. Each match carries a display name, a bounding envelope, a point and geocoder metadata
 * with a structured address. Data only flows downward through constructor properties, and no class
 * holds logic or shared state.
 */
package com.dorlavan.smarttracker.data.network.model

data class GeocodeResponse(
    val response: Response
) {
    data class Response(
        val GeoObjectCollection: GeoObjectCollectionResponse
    ) {
        data class GeoObjectCollectionResponse(
            val metaDataProperty: MetaDataPropertyResponse,
            val featureMember: List<FeatureMember>
        ) {
            data class FeatureMember(
                val GeoObject: GeoObjectResponse
            ) {
                data class GeoObjectResponse(
                    val metaDataProperty: MetaDataPropertyXResponse,
                    val name: String,
                    val boundedBy: BoundedByResponse,
                    val Point: PointXResponse
                ) {
                    data class BoundedByResponse(
                        val Envelope: EnvelopeResponse
                    ) {
                        data class EnvelopeResponse(
                            val lowerCorner: String,
                            val upperCorner: String
                        )
                    }

                    data class MetaDataPropertyXResponse(
                        val GeocoderMetaData: GeocoderMetaDataResponse
                    ) {
                        data class GeocoderMetaDataResponse(
                            val kind: String,
                            val text: String,
                            val precision: String,
                            val Address: AddressResponse,
                            val AddressDetails: AddressDetailsResponse
                        ) {
                            data class AddressDetailsResponse(
                                val Country: CountryResponse
                            ) {
                                data class CountryResponse(
                                    val AddressLine: String,
                                    val CountryNameCode: String,
                                    val CountryName: String
                                )
                            }

                            data class AddressResponse(
                                val country_code: String,
                                val formatted: String,
                                val Components: List<ComponentResponse>
                            ) {
                                data class ComponentResponse(
                                    val kind: String,
                                    val name: String
                                )
                            }
                        }
                    }

                    data class PointXResponse(
                        val pos: String
                    )
                }
            }

            data class MetaDataPropertyResponse(
                val GeocoderResponseMetaData: GeocoderResponseMetaDataResponse
            ) {
                data class GeocoderResponseMetaDataResponse(
                    val request: String,
                    val found: String,
                    val results: String,
                    val Point: PointResponse
                ) {
                    data class PointResponse(
                        val pos: String
                    )
                }
            }
        }
    }
}
