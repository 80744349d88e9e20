// Stand-in for the Baidu search SDK's route end point.
package com.baidu.mapapi.search.route;

public class PlanNode {
}
