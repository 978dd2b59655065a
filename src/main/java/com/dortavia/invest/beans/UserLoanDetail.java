/*
 * Holds one loan's detail record as mostly String fields plus nested company and personal info
 * objects, a String-to-String contract map and a list of uploaded file entries. It only stores and
 * returns values. Getters hand back the very objects that were stored, so collections and nested
 * objects are shared between whoever set them and whoever reads them. Because the class is
 * Serializable, Java serialization of an instance also walks into those nested objects, whose
 * types must then be serializable too.
 */
package com.dortavia.invest.beans;

import com.dortavia.invest.beans.request.LoanCompanyInfo;
import com.dortavia.invest.beans.request.LoanPersonalInfo;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class UserLoanDetail implements Serializable
{

	/**
	 * Not static, so each UploadFile holds a hidden reference to the UserLoanDetail that created
	 * it. Building one from outside an instance needs detail.new UploadFile(), and serializing one
	 * also serializes that enclosing detail.
	 */
	public class UploadFile implements Serializable
	{
		/**
		 * The only field here; an unset URL reads null.
		 */
		private String	FileUrl;

		public String getFileUrl()
		{
			return this.FileUrl;
		}

		public void setFileUrl(String FileUrl)
		{
			this.FileUrl = FileUrl;
		}
	}

	private String											Brand;
	private LoanCompanyInfo									CompanyInfo;
	private String											ProductModel;
	private String											Displacement;
	private String											Ms;
	private String											Dj;							//等级
	private String											Hkzt;
	private String											RunMileage;
	private String											EngineNumber;
	private String											IsCompanyBid;
	private String											StartLoanDate;
	private String											LicenseNumber;
	/**
	 * Both keys and values are Strings; a null map and an empty map are distinct states that
	 * readers have to handle separately.
	 */
	private Map<String, String>								ContractInformation;
	private LoanPersonalInfo								PersonalInfo;
	/**
	 * May hold any number of entries, including none; a null field is a different state from an
	 * empty list.
	 */
	private List<UploadFile>								LstUploadFiles;
	private String											LoanPurpose;
	private String											LoanState;
	private String											PawnRate;
	private String											Pawn;
	private String											PurchaseDate;
	private String											RelatedFee;
	private String											RelatedFeeUrl;
	private String											GuarantyAgency;
	private String											GuaranteeMeasures;
	private String											RepaymentInfo;
	private String											LoanOutline;
	private String											RiskWarning;
	/**
	 * Counts and amounts here are text, so sums or thresholds need parsing first; new
	 * BigDecimal(getOverdueMoney()) throws NullPointerException while the field is unset.
	 */
	private String											OverdueCount;
	private String											OverdueMoney;
	private String											HsCard;

	public String getBrand()
	{
		return this.Brand;
	}

	public LoanCompanyInfo getCompanyInfo()
	{
		return this.CompanyInfo;
	}

	/**
	 * Returns the stored map itself, not a copy, so a caller's put or remove changes this record.
	 */
	public Map<String, String> getContractInformation()
	{
		return this.ContractInformation;
	}

	public String getDisplacement()
	{
		return this.Displacement;
	}

	public String getDj()
	{
		return this.Dj;
	}

	public String getEngineNumber()
	{
		return this.EngineNumber;
	}

	public String getGuaranteeMeasures()
	{
		return this.GuaranteeMeasures;
	}

	public String getGuarantyAgency()
	{
		return this.GuarantyAgency;
	}

	public String getHkzt()
	{
		return this.Hkzt;
	}

	public String getHsCard()
	{
		return this.HsCard;
	}

	public String getIsCompanyBid()
	{
		return this.IsCompanyBid;
	}

	public String getLicenseNumber()
	{
		return this.LicenseNumber;
	}

	public String getLoanOutline()
	{
		return this.LoanOutline;
	}

	public String getLoanPurpose()
	{
		return this.LoanPurpose;
	}

	public String getLoanState()
	{
		return this.LoanState;
	}

	public List<UploadFile> getLstUploadFiles()
	{
		return this.LstUploadFiles;
	}

	public String getMs()
	{
		return this.Ms;
	}

	public String getOverdueCount()
	{
		return this.OverdueCount;
	}

	public String getOverdueMoney()
	{
		return this.OverdueMoney;
	}

	public String getPawn()
	{
		return this.Pawn;
	}

	public String getPawnRate()
	{
		return this.PawnRate;
	}

	public LoanPersonalInfo getPersonalInfo()
	{
		return this.PersonalInfo;
	}

	public String getProductModel()
	{
		return this.ProductModel;
	}

	public String getPurchaseDate()
	{
		return this.PurchaseDate;
	}

	public String getRelatedFee()
	{
		return this.RelatedFee;
	}

	public String getRelatedFeeUrl()
	{
		return this.RelatedFeeUrl;
	}

	public String getRepaymentInfo()
	{
		return this.RepaymentInfo;
	}

	public String getRiskWarning()
	{
		return this.RiskWarning;
	}

	public String getRunMileage()
	{
		return this.RunMileage;
	}

	public String getStartLoanDate()
	{
		return this.StartLoanDate;
	}

	public void setBrand(String Brand)
	{
		this.Brand = Brand;
	}

	public void setCompanyInfo(LoanCompanyInfo CompanyInfo)
	{
		this.CompanyInfo = CompanyInfo;
	}

	/**
	 * Keeps the caller's map reference, so later changes the caller makes to that map show up
	 * here.
	 */
	public void setContractInformation(Map<String, String> ContractInformation)
	{
		this.ContractInformation = ContractInformation;
	}

	public void setDisplacement(String Displacement)
	{
		this.Displacement = Displacement;
	}

	public void setDj(String Dj)
	{
		this.Dj = Dj;
	}

	public void setEngineNumber(String EngineNumber)
	{
		this.EngineNumber = EngineNumber;
	}

	public void setGuaranteeMeasures(String GuaranteeMeasures)
	{
		this.GuaranteeMeasures = GuaranteeMeasures;
	}

	public void setGuarantyAgency(String GuarantyAgency)
	{
		this.GuarantyAgency = GuarantyAgency;
	}

	public void setHkzt(String Hkzt)
	{
		this.Hkzt = Hkzt;
	}

	public void setHsCard(String HsCard)
	{
		this.HsCard = HsCard;
	}

	public void setIsCompanyBid(String IsCompanyBid)
	{
		this.IsCompanyBid = IsCompanyBid;
	}

	public void setLicenseNumber(String LicenseNumber)
	{
		this.LicenseNumber = LicenseNumber;
	}

	public void setLoanOutline(String LoanOutline)
	{
		this.LoanOutline = LoanOutline;
	}

	public void setLoanPurpose(String LoanPurpose)
	{
		this.LoanPurpose = LoanPurpose;
	}

	public void setLoanState(String LoanState)
	{
		this.LoanState = LoanState;
	}

	/**
	 * Keeps the caller's list reference as is, so later adds or removes by the caller also appear
	 * through getLstUploadFiles.
	 */
	public void setLstUploadFiles(List<UploadFile> LstUploadFiles)
	{
		this.LstUploadFiles = LstUploadFiles;
	}

	public void setMs(String Ms)
	{
		this.Ms = Ms;
	}

	public void setOverdueCount(String OverdueCount)
	{
		this.OverdueCount = OverdueCount;
	}

	public void setOverdueMoney(String OverdueMoney)
	{
		this.OverdueMoney = OverdueMoney;
	}

	public void setPawn(String Pawn)
	{
		this.Pawn = Pawn;
	}

	public void setPawnRate(String PawnRate)
	{
		this.PawnRate = PawnRate;
	}

	public void setPersonalInfo(LoanPersonalInfo PersonalInfo)
	{
		this.PersonalInfo = PersonalInfo;
	}

	public void setProductModel(String ProductModel)
	{
		this.ProductModel = ProductModel;
	}

	public void setPurchaseDate(String PurchaseDate)
	{
		this.PurchaseDate = PurchaseDate;
	}

	public void setRelatedFee(String RelatedFee)
	{
		this.RelatedFee = RelatedFee;
	}

	public void setRelatedFeeUrl(String RelatedFeeUrl)
	{
		this.RelatedFeeUrl = RelatedFeeUrl;
	}

	public void setRepaymentInfo(String RepaymentInfo)
	{
		this.RepaymentInfo = RepaymentInfo;
	}

	public void setRiskWarning(String RiskWarning)
	{
		this.RiskWarning = RiskWarning;
	}

	public void setRunMileage(String RunMileage)
	{
		this.RunMileage = RunMileage;
	}

	public void setStartLoanDate(String StartLoanDate)
	{
		this.StartLoanDate = StartLoanDate;
	}
}
