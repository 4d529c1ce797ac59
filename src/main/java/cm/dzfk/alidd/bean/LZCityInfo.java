/*
 * Holds the top level of a city-list response. The sample below shows its shape: an error code, a
 * message and a Data tree of provinces, cities and counties.
 */
package cm.dzfk.alidd.bean;

/**
 * Only the integer error field is declared. The Count and list keys of the sample's Data object
 * match LZCityInfoData, whose list holds LZCityProvince entries. For the sample, error 0 goes with
 * the message text and a Data whose Count is 24.
 */
public class LZCityInfo {

    /**
     * Data : {"Count":24,"list":[{"name":"内蒙古自治区","city":[{"name":"呼和浩特市","county":[{"name":"新城区"},{"name":"赛罕区"},{"name":"回民区"},{"name":"玉泉区"},{"name":"土默特左旗"},{"name":"托克托县"},{"name":"和林格尔县"},{"name":"武川县"}]},{"name":"包头市","county":[{"name":"东河区"},{"name":"青山区"},{"name":"石拐区"},{"name":"白云鄂博矿区"},{"name":"昆都仑区"},{"name":"九原区"},{"name":"土默特右旗"},{"name":"固阳县"},{"name":"达尔罕茂明安联合旗"}]},{"name":"乌海市","county":[{"name":"海勃湾区"},{"name":"海南区"},{"name":"乌达区"}]},{"name":"呼伦贝尔市","county":[{"name":"海拉尔区"},{"name":"阿荣旗"},{"name":"陈巴尔虎旗"},{"name":"鄂伦春自治旗"},{"name":"鄂温克族自治旗"},{"name":"扎兰屯市"},{"name":"莫力达瓦达斡尔族自治旗"},{"name":"满洲里市"},{"name":"新巴尔虎右旗"},{"name":"新巴尔虎左旗"},{"name":"牙克石市"},{"name":"额尔古纳市"},{"name":"根河市"}]},{"name":"乌兰察布市","county":[{"name":"集宁区"},{"name":"化德县"},{"name":"察哈尔右翼中旗"},{"name":"察哈尔右翼前旗"},{"name":"察哈尔右翼后旗"},{"name":"丰镇市"},{"name":"四子王旗"},{"name":"商都县"},{"name":"兴和县"},{"name":"凉城县"}]},{"name":"通辽市","county":[{"name":"开鲁县"},{"name":"科尔沁区"},{"name":"科尔沁左翼中旗"},{"name":"科尔沁左翼后旗"},{"name":"库伦旗"},{"name":"奈曼旗"},{"name":"扎鲁特旗"},{"name":"霍林郭勒市"}]},{"name":"阿拉善盟","county":[{"name":"阿拉善左旗"},{"name":"阿拉善右旗"},{"name":"额济纳旗"}]},{"name":"巴彦淖尔市","county":[{"name":"临河区"},{"name":"乌拉特中旗"},{"name":"乌拉特前旗"},{"name":"杭锦后旗"},{"name":"磴口县"},{"name":"乌拉特后旗"},{"name":"五原县"},{"name":"杭锦旗"}]},{"name":"兴安盟","county":[{"name":"阿尔山市"},{"name":"扎赉特旗"},{"name":"科尔沁右翼中旗"},{"name":"科尔沁右翼前旗"},{"name":"突泉县"},{"name":"乌兰浩特市"}]},{"name":"锡林郭勒盟","county":[{"name":"二连浩特市"},{"name":"东乌珠穆沁旗"},{"name":"太仆寺旗"},{"name":"正镶白旗"},{"name":"正蓝旗"},{"name":"苏尼特右旗"},{"name":"苏尼特左旗"},{"name":"锡林浩特市"},{"name":"阿巴嘎旗"},{"name":"镶黄旗"},{"name":"西乌珠穆沁旗"}]},{"name":"赤峰市","county":[{"name":"敖汉旗"},{"name":"喀喇沁旗"},{"name":"宁城县"},{"name":"红山区"},{"name":"翁牛特旗"},{"name":"巴林左旗"},{"name":"巴林右旗"},{"name":"阿鲁科尔沁旗"},{"name":"元宝山区"},{"name":"克什克腾旗"},{"name":"林西县"}]}]}]}
     * error : 0
     * msg : 获取城市数据
     */

    public int error;
}
